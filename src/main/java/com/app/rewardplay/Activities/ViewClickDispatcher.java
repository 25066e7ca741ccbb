/*
 * Serves as one click listener for several views, with kind choosing the handler: 1 calls the
 * PromoCode apply handler, 2 the PromoApplyCallback dialog-close handler, and 4 the
 * InAppUpdateHelper restart click. Any other kind does nothing. target must be of the class its
 * kind expects, or the cast throws.
 */
package com.app.rewardplay.Activities;

import android.view.View;

import app.update.InAppUpdateHelper;

public final class ViewClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                ((PromoCode) this.target).onApplyPromoClicked(view);
                return;
            case 2:
                ((PromoApplyCallback) this.target).onWinDialogClosed(view);
                return;
            case 4:
                InAppUpdateHelper.dispatchRestartClick((InAppUpdateHelper) this.target, view);
                return;
        }
    }
}
