package app.ui.adapters;

import e.i.a.c0;
import e.i.a.h0;
import e.i.a.m_2;

import java.util.List;

public class GroupListAdapter extends h0 {
    /**
     * Held rather than copied, so changes to this list change the count.
     */
    public List<m_2> items;

    public GroupListAdapter(c0 fm, List<m_2> items) {
        super(fm);
        this.items = items;
    }

    @Override
    public int c() {
        return items.size();
    }
}
