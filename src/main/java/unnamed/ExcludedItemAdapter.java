/*
 * Keeps the index of the expanded entry within the menu's non-action items and shifts adapter
 * positions past it. The index is refreshed at construction and on every notifyDataSetChanged.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Exposes a MenuModel as a ListAdapter, but excludes its expanded item from the list.
 */
public final class ExcludedItemAdapter extends BaseAdapter {
    /**
     * -1 means nothing is excluded: either no item is expanded or the expanded item is not among
     * the non-action items.
     */
    public int excludedIndex = -1;
    public final ListMenuHolder holder;

    public ExcludedItemAdapter(ListMenuHolder listMenuHolder) {
        this.holder = listMenuHolder;
        updateExcludedIndex();
    }

    /**
     * Matches by identity. As in every method here that reads nonActionItems, the list is read
     * only after flagActionItems has run.
     */
    public final void updateExcludedIndex() {
        MenuModel menu = this.holder.menu;
        MenuEntry expandedItem = menu.expandedItem;
        if (expandedItem != null) {
            menu.flagActionItems();
            ArrayList<MenuEntry> items = menu.nonActionItems;
            int size = items.size();
            for (int i = 0; i < size; i++) {
                if (items.get(i) == expandedItem) {
                    this.excludedIndex = i;
                    return;
                }
            }
        }
        this.excludedIndex = -1;
    }

    @Override // android.widget.Adapter
    public final MenuEntry getItem(int i) {
        ListMenuHolder listMenuHolder = this.holder;
        MenuModel menu = listMenuHolder.menu;
        menu.flagActionItems();
        ArrayList<MenuEntry> items = menu.nonActionItems;
        listMenuHolder.getClass();
        int excluded = this.excludedIndex;
        // Positions at or past the excluded index shift up by one. With items [A, B, C, D] and C
        // excluded at index 2, getCount is 3 and positions 0, 1, 2 give A, B, D.
        return items.get((excluded < 0 || i < excluded) ? i : i + 1);
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        ListMenuHolder listMenuHolder = this.holder;
        MenuModel menu = listMenuHolder.menu;
        menu.flagActionItems();
        int size = menu.nonActionItems.size();
        listMenuHolder.getClass();
        int excluded = this.excludedIndex;
        return excluded < 0 ? size : size - 1;
    }

    /**
     * The id is the position, so ids shift whenever the excluded entry changes.
     */
    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        return i;
    }

    /**
     * A recycled view is reused; otherwise a new one is inflated from the holder's layout. In both
     * cases it must be a MenuItemView or the cast fails.
     */
    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            ListMenuHolder listMenuHolder = this.holder;
            view = listMenuHolder.inflater.inflate(listMenuHolder.itemLayoutRes, viewGroup, false);
        }
        ((MenuItemView) view).initialize(getItem(i));
        return view;
    }

    /**
     * The index is recomputed before observers are told, so the count and items they query already
     * match the new menu.
     */
    @Override // android.widget.BaseAdapter
    public final void notifyDataSetChanged() {
        updateExcludedIndex();
        super.notifyDataSetChanged();
    }
}
