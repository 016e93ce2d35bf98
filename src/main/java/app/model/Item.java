/*
 * Plain holder that pairs an integer index with a text label.
 */
package app.model;

public class Item {
    public int index;
    public String label;
}
