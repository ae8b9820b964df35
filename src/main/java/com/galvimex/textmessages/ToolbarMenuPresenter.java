/*
 * Menu presenter that expands and collapses a menu item's action view inside a Toolbar, reading
 * and writing the toolbar's internal members by name through HiddenMembers. Expanding adds the
 * collapse button and the action view, then moves each other child except the menu view into
 * mHiddenViews. Collapsing removes those two views and adds the stashed children back.
 * expandedItem records which item is open. initForMenu collapses it when the menu is replaced, and
 * updateMenuView collapses it when the current menu no longer holds it.
 */
package com.galvimex.textmessages;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.view.CollapsibleActionView;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

public final class ToolbarMenuPresenter implements MenuPresenter {
    public final Toolbar toolbar;
    public MenuItemImpl expandedItem;
    public MenuBuilder menu;

    @Override
    public final boolean collapseItemActionView(MenuItemImpl item) {
        Toolbar toolbar2 = this.toolbar;
        // The action view is told about the collapse before it is removed from the toolbar.
        View view = (View) HiddenMembers.get(toolbar2, "mExpandedActionView");
        if (view instanceof CollapsibleActionView) {
            ((CollapsibleActionView) view).onActionViewCollapsed();
        }
        toolbar2.removeView((View) HiddenMembers.get(toolbar2, "mExpandedActionView"));
        toolbar2.removeView((View) HiddenMembers.get(toolbar2, "mCollapseButtonView"));
        HiddenMembers.set(toolbar2, "mExpandedActionView", null);
        ArrayList arrayList = (ArrayList) HiddenMembers.get(toolbar2, "mHiddenViews");
        // Expansion stashed children from last to first, so walking the list backwards restores
        // their order. Example: children A, B, C are stashed as [C, B, A] and re-added as A, B, C.
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            toolbar2.addView((View) arrayList.get(size));
        }
        // Emptied so a later expansion starts fresh and no view is added back twice.
        arrayList.clear();
        this.expandedItem = null;
        toolbar2.requestLayout();
        // Marks the item collapsed and calls onItemsChanged(false), which reports a change that is
        // not structural.
        item.isActionViewExpanded = false;
        item.menu.onItemsChanged(false);
        HiddenMembers.call(toolbar2, "updateBackInvokedCallbackState");
        // Always returns true, reporting the collapse as handled.
        return true;
    }

    @Override
    public final void onMenuClosed(MenuBuilder closedMenu, boolean z) {
    }

    @Override
    public final void initForMenu(Context context, MenuBuilder newMenu) {
        MenuItemImpl menuItemImpl;
        MenuBuilder previousMenu = this.menu;
        // Collapse only when both an old menu and an expanded item exist; the new menu is stored
        // either way.
        if (!(previousMenu == null || (menuItemImpl = this.expandedItem) == null)) {
            collapseItemActionView(menuItemImpl);
        }
        this.menu = newMenu;
    }

    @Override
    public final void updateMenuView() {
        // Nothing happens without an expanded item. It stays open only if the current menu holds
        // that same object, checked by identity. A null menu, or one without it, leads to a
        // collapse.
        if (this.expandedItem != null) {
            MenuBuilder currentMenu = this.menu;
            if (currentMenu != null) {
                int size = currentMenu.size();
                for (int i = 0; i < size; i++) {
                    if (menu.getItem(i) == this.expandedItem) {
                        return;
                    }
                }
            }
            collapseItemActionView(this.expandedItem);
        }
    }

    @Override
    public final boolean expandItemActionView(MenuItemImpl item) {
        Toolbar toolbar2 = this.toolbar;
        // Runs before mCollapseButtonView is read, because that value is dereferenced next without
        // a null check.
        HiddenMembers.call(toolbar2, "ensureCollapseButtonView");
        View collapseButton = (View) HiddenMembers.get(toolbar2, "mCollapseButtonView");
        ViewParent parent = collapseButton.getParent();
        // A view can have only one parent, so the collapse button is detached from any other parent before it
        // is added here.
        if (parent != toolbar2) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(collapseButton);
            }
            toolbar2.addView(collapseButton);
        }
        // The action view is dereferenced without a null check, so the item must have one.
        View actionView = item.getActionView();
        HiddenMembers.set(toolbar2, "mExpandedActionView", actionView);
        this.expandedItem = item;
        ViewParent parent2 = actionView.getParent();
        if (parent2 != toolbar2) {
            if (parent2 instanceof ViewGroup) {
                ((ViewGroup) parent2).removeView(actionView);
            }
            // -2 is WRAP_CONTENT for both width and height.
            Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(-2, -2);
            // keep the toolbar's vertical gravity bits, align to the start edge
            layoutParams.gravity = ((int) HiddenMembers.get(toolbar2, "mButtonGravity") & 112) | 8388611;
            // mViewType 2 marks the action view so that the hide loop below keeps it on the
            // toolbar.
            HiddenMembers.set(layoutParams, "mViewType", 2);
            actionView.setLayoutParams(layoutParams);
            toolbar2.addView(actionView);
        }
        // Walk backwards so that removeViewAt doesn't shift indexes still to visit. Everything
        // except viewType 2 views and the menu view is stashed in the hidden views.
        for (int childCount = toolbar2.getChildCount() - 1; childCount >= 0; childCount--) {
            View childAt = toolbar2.getChildAt(childCount);
            // A child stays only if its layout params have mViewType 2 or it is mMenuView.
            // Example: with children [logo, title, menuView], title then logo are stashed, giving
            // [title, logo].
            if (!((int) HiddenMembers.get(childAt.getLayoutParams(), "mViewType") == 2 || childAt == HiddenMembers.get(toolbar2, "mMenuView"))) {
                toolbar2.removeViewAt(childCount);
                ((ArrayList) HiddenMembers.get(toolbar2, "mHiddenViews")).add(childAt);
            }
        }
        toolbar2.requestLayout();
        item.isActionViewExpanded = true;
        item.menu.onItemsChanged(false);
        // The expand callback fires only after the view is attached and the other children are
        // hidden.
        View view = (View) HiddenMembers.get(toolbar2, "mExpandedActionView");
        if (view instanceof CollapsibleActionView) {
            ((CollapsibleActionView) view).onActionViewExpanded();
        }
        // Expanding and collapsing both rerun this after mExpandedActionView holds its new value.
        HiddenMembers.call(toolbar2, "updateBackInvokedCallbackState");
        return true;
    }

    @Override
    public final boolean flagActionItems() {
        // Returns false: no items are flagged as action items.
        return false;
    }

    @Override
    public final boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        // Sub-menu selection is not handled here; false reports that.
        return false;
    }

    public ToolbarMenuPresenter(Toolbar toolbar2) {
        this.toolbar = toolbar2;
    }
}
