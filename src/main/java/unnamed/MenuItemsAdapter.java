/*
 * Supplies rows for a menu list from a MenuModel, taken from its prepared items when expandedOnly
 * is set and from all its items otherwise, and leaves out the model's hiddenItem. checkedPosition
 * records where that item sits in the prepared list, and getItem and getCount both shift around
 * it. It is recomputed at construction and on every notifyDataSetChanged, so call that after the
 * model changes.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;

public final class MenuItemsAdapter extends BaseAdapter {
    public final boolean expandedOnly;
    public boolean forceShowIcon;
    public final LayoutInflater inflater;
    public final MenuModel menu;
    public final int itemLayoutRes;
    /**
     * -1 means no item is hidden.
     */
    public int checkedPosition = -1;

    public MenuItemsAdapter(MenuModel menu, LayoutInflater layoutInflater, boolean expandedOnly, int itemLayoutRes) {
        this.expandedOnly = expandedOnly;
        this.inflater = layoutInflater;
        this.menu = menu;
        this.itemLayoutRes = itemLayoutRes;
        refreshCheckedPosition();
    }

    public final void refreshCheckedPosition() {
        MenuModel menuModel = this.menu;
        MenuEntry hiddenItem = menuModel.hiddenItem;
        // A hidden item that is not in the prepared list leaves checkedPosition at -1, so no row
        // is skipped.
        if (hiddenItem != null) {
            menuModel.prepareItems();
            ArrayList arrayList = menuModel.preparedItems;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                if (((MenuEntry) arrayList.get(i)) == hiddenItem) {
                    this.checkedPosition = i;
                    return;
                }
            }
        }
        this.checkedPosition = -1;
    }

    @Override
    public final MenuEntry getItem(int i2) {
        ArrayList l;
        MenuModel menuModel = this.menu;
        if (this.expandedOnly) {
            menuModel.prepareItems();
            l = menuModel.preparedItems;
        } else {
            l = menuModel.getItems();
        }
        int i3 = this.checkedPosition;
        // Positions at or past the hidden slot move up by one: with checkedPosition 2, positions 0
        // and 1 stay where they are and position 2 returns item 3.
        if (i3 >= 0 && i2 >= i3) {
            i2++;
        }
        return (MenuEntry) l.get(i2);
    }

    @Override
    public final int getCount() {
        ArrayList l;
        MenuModel menuModel = this.menu;
        if (this.expandedOnly) {
            menuModel.prepareItems();
            l = menuModel.preparedItems;
        } else {
            l = menuModel.getItems();
        }
        // One row fewer whenever an item is hidden, matching the shift in getItem.
        return this.checkedPosition < 0 ? l.size() : l.size() - 1;
    }

    @Override
    public final long getItemId(int i2) {
        // Ids are positions, so they are not stable across data changes.
        return (long) i2;
    }

    @Override
    public final View getView(int i2, View view, ViewGroup viewGroup) {
        View inflate;
        if (view == null) {
            inflate = this.inflater.inflate(this.itemLayoutRes, viewGroup, false);
        } else {
            inflate = view;
        }
        // A divider appears only when the row's group differs from the previous row's; row 0
        // compares with itself, so it never gets one.
        int i3 = getItem(i2).groupId;
        int i4 = i2 - 1;
        int i5 = i4 >= 0 ? getItem(i4).groupId : i3;
        ListMenuItemView listMenuItemView = (ListMenuItemView) inflate;
        listMenuItemView.setGroupDividerEnabled(this.menu.isGroupDividerEnabled() && i3 != i5);
        ItemViewBinder itemViewBinder = (ItemViewBinder) inflate;
        if (this.forceShowIcon) {
            listMenuItemView.setForceShowIcon(true);
        }
        itemViewBinder.bind(getItem(i2));
        return inflate;
    }

    @Override
    public final void notifyDataSetChanged() {
        refreshCheckedPosition();
        super.notifyDataSetChanged();
    }
}
