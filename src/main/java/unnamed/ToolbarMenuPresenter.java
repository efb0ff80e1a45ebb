/*
 * Presenter that lets a Toolbar show one menu item's action view in place of its usual children.
 * expandItem installs the collapse button and the item's action view, moves every other child
 * except the menu view into the toolbar's hidden list, and marks the item expanded. collapseItem
 * removes those two views, brings the hidden children back and clears the expanded item.
 * syncExpandedItem collapses the item once the current menu no longer contains it. attachMenu asks
 * the old menu to collapse that item before switching menus. Submenus and action-item arrangement
 * are left unhandled.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

public final class ToolbarMenuPresenter implements MenuViewPresenter {
    public ToolbarMenu menu;
    /**
     * Null whenever no action view is expanded; expandItem sets it and collapseItem clears it.
     */
    public ToolbarMenuItem expandedItem;
    public final Toolbar toolbar;

    public ToolbarMenuPresenter(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final boolean handleSubMenu(ToolbarSubMenu subMenu) {
        return false;
    }

    @Override
    public final void handleMenuClosed(ToolbarMenu closedMenu, boolean z) {
    }

    @Override
    public final boolean collapseItem(ToolbarMenuItem item) {
        Toolbar toolbar = this.toolbar;
        View callback = toolbar.mExpandedActionView;
        // The view is told it is collapsing before it is removed from the toolbar.
        if (callback instanceof CollapsibleView) {
            ((CollapsibleView) callback).onActionViewCollapsed();
        }
        toolbar.removeView(toolbar.mExpandedActionView);
        toolbar.removeView(toolbar.mCollapseButtonView);
        toolbar.mExpandedActionView = null;
        ArrayList arrayList = toolbar.mHiddenViews;
        // expandItem hid children while walking indices downward, so the list is in reverse order;
        // re-adding from its end restores their original relative order.
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            toolbar.addView((View) arrayList.get(size));
        }
        arrayList.clear();
        this.expandedItem = null;
        toolbar.requestLayout();
        item.actionViewExpanded = false;
        item.menu.notifyItemsChanged(false);
        // The toolbar is updated only after the item and its menu have been marked collapsed.
        toolbar.v();
        return true;
    }

    @Override
    public final void syncExpandedItem() {
        // The current menu is searched by identity; if the menu is null or no longer holds the
        // expanded item, that item is collapsed.
        if (this.expandedItem != null) {
            ToolbarMenu currentMenu = this.menu;
            boolean z = false;
            if (currentMenu != null) {
                int size = currentMenu.items.size();
                int i = 0;
                while (true) {
                    if (i < size) {
                        if (this.menu.getItem(i) == this.expandedItem) {
                            z = true;
                            break;
                        }
                        i++;
                    } else {
                        break;
                    }
                }
            }
            if (z) {
                return;
            }
            collapseItem(this.expandedItem);
        }
    }

    @Override
    public final boolean arrangeActionItems() {
        return false;
    }

    @Override
    public final boolean expandItem(ToolbarMenuItem item) {
        Toolbar toolbar = this.toolbar;
        toolbar.ensureCollapseButtonView();
        ViewParent parent = toolbar.mCollapseButtonView.getParent();
        // A view can have only one parent, so the button is detached from any other ViewGroup
        // first; otherwise addView would throw IllegalStateException.
        if (parent != toolbar) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(toolbar.mCollapseButtonView);
            }
            toolbar.addView(toolbar.mCollapseButtonView);
        }
        toolbar.mExpandedActionView = item.getActionView();
        this.expandedItem = item;
        ViewParent parent2 = toolbar.mExpandedActionView.getParent();
        // The same re-parenting rule applies to the action view, and new layout params are set
        // only when it is not already a child of the toolbar.
        if (parent2 != toolbar) {
            if (parent2 instanceof ViewGroup) {
                ((ViewGroup) parent2).removeView(toolbar.mExpandedActionView);
            }
            ToolbarLayoutParams params = Toolbar.h();
            // 112 is Gravity.VERTICAL_GRAVITY_MASK and 8388611 is Gravity.START, so only the
            // vertical part of the button gravity is kept and the view is placed at the start
            // edge.
            params.gravity = (toolbar.mButtonGravity & 112) | 8388611;
            // View type 2 keeps this view out of the hiding loop below.
            params.viewType = 2;
            toolbar.mExpandedActionView.setLayoutParams(params);
            toolbar.addView(toolbar.mExpandedActionView);
        }
        // Walking from the last child to the first means removing by index never shifts children
        // still to be visited.
        for (int childCount = toolbar.getChildCount() - 1; childCount >= 0; childCount--) {
            View childAt = toolbar.getChildAt(childCount);
            if (((ToolbarLayoutParams) childAt.getLayoutParams()).viewType != 2 && childAt != toolbar.mMenuView) {
                toolbar.removeViewAt(childCount);
                toolbar.mHiddenViews.add(childAt);
            }
        }
        toolbar.requestLayout();
        item.actionViewExpanded = true;
        item.menu.notifyItemsChanged(false);
        View callback = toolbar.mExpandedActionView;
        // The view hears it is expanded only after it has been attached and the item marked
        // expanded.
        if (callback instanceof CollapsibleView) {
            ((CollapsibleView) callback).onActionViewExpanded();
        }
        toolbar.v();
        return true;
    }

    @Override
    public final void attachMenu(Context context, ToolbarMenu newMenu) {
        ToolbarMenuItem item;
        ToolbarMenu previousMenu = this.menu;
        // The collapse is routed through the previous menu, and only when both it and an expanded
        // item exist.
        if (previousMenu != null && (item = this.expandedItem) != null) {
            previousMenu.collapseItemView(item);
        }
        this.menu = newMenu;
    }
}
