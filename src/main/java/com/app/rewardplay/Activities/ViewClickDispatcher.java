package com.app.rewardplay.Activities;

import android.app.Dialog;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.datepicker.k;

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
            case 0:
                BallGameActivity.handleDialogClick((Dialog) this.target, view);
                return;
            case 1:
                PromoCode.onApplyPromoClicked((PromoCode) this.target, view);
                return;
            case 2:
                PromoCode.PromoApplyCallback.dismissWinDialog((PromoCode.PromoApplyCallback) this.target, view);
                return;
            case 3:
                k pickerComponent = (k) this.target;
                pickerComponent.j();
                throw null;
            case 4:
                InAppUpdateHelper.dispatchSnackbarAction((InAppUpdateHelper) this.target, view);
                return;
            case 5:
                g3.d_2 helper = (g3.d_2) this.target;
                EditText editText = helper.i;
                if (editText != null) {
                    Editable editable = editText.getText();
                    if (editable != null) {
                        editable.clear();
                    }
                    helper.q();
                }
                return;
            case 6:
                ((g3.i_2) this.target).u();
                return;
            default:
                g3.v_2 helper2 = (g3.v_2) this.target;
                TextView textView = helper2.f;
                if (textView != null) {
                    int selectionEnd = textView.getSelectionEnd();
                    TextView field = helper2.f;
                    if (field != null && field.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        helper2.f.setTransformationMethod(null);
                    } else {
                        helper2.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        helper2.f.setSelection(selectionEnd);
                    }
                    helper2.q();
                }
                return;
        }
    }
}
