/*
 * Drop-down list of menu items that adds hover tracking and arrow-key handling. A hover event is
 * mapped to the item under the pointer, skipping list headers, and the registered
 * ItemHoverCallback gets an exit call for the old item before an enter call for the new one. The
 * expand key clicks a selected item that has a submenu, and the collapse key clears the selection
 * and asks the menu to close. Which arrow key does which is fixed at construction from the layout
 * direction.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

public final class MenuListView extends MenuDropList {
    public final int collapseKeyCode;
    public final int expandKeyCode;
    public ItemHoverCallback hoverListener;
    public MenuEntry hoveredItem;

    public MenuListView(Context context, boolean takesFocus) {
        super(context, takesFocus);
        // right-to-left layouts swap the expand and collapse arrow keys
        if (1 == LayoutDirections.fromConfiguration(context.getResources().getConfiguration())) {
            this.expandKeyCode = 21;
            this.collapseKeyCode = 22;
            return;
        }
        // Here KEYCODE_DPAD_RIGHT (22) expands and KEYCODE_DPAD_LEFT (21) collapses.
        this.expandKeyCode = 22;
        this.collapseKeyCode = 21;
    }

    @Override // unnamed.MenuDropList, android.view.View
    public final boolean onHoverEvent(MotionEvent motionEvent) {
        int headersCount;
        mp1 wrappedAdapter;
        MenuEntry item;
        if (this.hoverListener != null) {
            ListAdapter adapter = getAdapter();
            // A header-wrapping adapter shifts list positions by its header count, so the menu
            // adapter is unwrapped and the headers are counted for the subtraction below.
            if (adapter instanceof HeaderViewListAdapter) {
                HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) adapter;
                headersCount = headerViewListAdapter.getHeadersCount();
                wrappedAdapter = (mp1) headerViewListAdapter.getWrappedAdapter();
            } else {
                wrappedAdapter = (mp1) adapter;
                headersCount = 0;
            }
            // Action 10 is MotionEvent.ACTION_HOVER_EXIT, which leaves no item hovered.
            if (motionEvent.getAction() == 10) {
                item = null;
            } else {
                int pointToPosition = pointToPosition((int) motionEvent.getX(), (int) motionEvent.getY());
                if (pointToPosition == -1) {
                    item = null;
                } else {
                    // For example, with one header, list position 3 maps to adapter item 2; header
                    // rows and positions at or past the adapter's count give null.
                    int position = pointToPosition - headersCount;
                    item = (position < 0 || position >= wrappedAdapter.getCount()) ? null : wrappedAdapter.getItem(position);
                }
            }
            MenuEntry previousItem = this.hoveredItem;
            // Callbacks fire only when the hovered item changes, so moving within one item sends
            // nothing.
            if (previousItem != item) {
                MenuModel menu = wrappedAdapter.c;
                if (previousItem != null) {
                    this.hoverListener.onHoverExit(menu, previousItem);
                }
                this.hoveredItem = item;
                if (item != null) {
                    this.hoverListener.onHoverEnter(menu, item);
                }
            }
        }
        return super.onHoverEvent(motionEvent);
    }

    @Override // android.widget.ListView, android.widget.AbsListView, android.view.View
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        mp1 menuAdapter;
        ListMenuItemView selectedView = (ListMenuItemView) getSelectedView();
        if (selectedView != null && keyCode == this.expandKeyCode) {
            // The key is consumed even when the item is disabled or has no submenu.
            if (selectedView.isEnabled() && selectedView.getItemData().hasSubMenu()) {
                performItemClick(selectedView, getSelectedItemPosition(), getSelectedItemId());
            }
            return true;
        }
        if (selectedView != null && keyCode == this.collapseKeyCode) {
            // The selection is cleared before the menu is closed through the unwrapped adapter,
            // which may again be inside a header wrapper.
            setSelection(-1);
            ListAdapter adapter = getAdapter();
            if (adapter instanceof HeaderViewListAdapter) {
                menuAdapter = (mp1) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
            } else {
                menuAdapter = (mp1) adapter;
            }
            menuAdapter.c.close(false);
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    public void setHoverListener(ItemHoverCallback hoverListener) {
        this.hoverListener = hoverListener;
    }
}
