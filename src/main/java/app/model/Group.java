/*
 * Named group that owns a mutable item list, which is empty when the group is created.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public class Group {
    public String name;
    public List<Item> items = new ArrayList<>();
}
