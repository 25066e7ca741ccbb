package ads;

import android.app.AlertDialog;

import com.app.rewardplay.Fragments.CheckInClickListener;
import com.app.rewardplay.Fragments.PromoCodeClickListener;
import com.app.rewardplay.Fragments.QuizClickListener;
import com.app.rewardplay.Fragments.RatingDialogClickListener;
import com.app.rewardplay.Fragments.ReferClickListener;
import com.app.rewardplay.Fragments.ScratchCardClickListener;
import com.app.rewardplay.Fragments.SpinClickListener;
import com.app.rewardplay.Fragments.TelegramClickListener;
import com.app.rewardplay.GoogleAdsManager.AdCompleteCallback;

/**
 * Runs the job an ad stood before; the kind selects the listener whose static forwarder gets it.
 * Kind 8 is the Redeem screen's submit, 13 to 22 the Home tiles and the rate popup's close button.
 * A target that does not match the kind makes the cast throw ClassCastException.
 */
public final class AdCallback implements AdCompleteCallback {
    public final Object target;
    public final int kind;

    public AdCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAdComplete() {
        switch (kind) {
            case 8:
                // RedeemClickListener and ImageGameClickListener exist in both Activities and
                // Fragments, so they are named in full.
                com.app.rewardplay.Activities.RedeemClickListener.runRedeemClick((com.app.rewardplay.Activities.RedeemClickListener) target);
                return;
            case 13:
                ReferClickListener.runReferClick((ReferClickListener) target);
                return;
            case 14:
                QuizClickListener.runQuizClick((QuizClickListener) target);
                return;
            case 15:
                PromoCodeClickListener.runPromoCodeClick((PromoCodeClickListener) target);
                return;
            case 16:
                RatingDialogClickListener.dismissDialog((AlertDialog) target);
                return;
            case 17:
                CheckInClickListener.runCheckInClick((CheckInClickListener) target);
                return;
            case 18:
                SpinClickListener.runSpinClick((SpinClickListener) target);
                return;
            case 19:
                ScratchCardClickListener.runScratchCardClick((ScratchCardClickListener) target);
                return;
            case 20:
                com.app.rewardplay.Fragments.RedeemClickListener.runRedeemClick((com.app.rewardplay.Fragments.RedeemClickListener) target);
                return;
            case 21:
                com.app.rewardplay.Fragments.ImageGameClickListener.runImageGameClick((com.app.rewardplay.Fragments.ImageGameClickListener) target);
                return;
            case 22:
                TelegramClickListener.runTelegramClick((TelegramClickListener) target);
                return;
        }
    }
}
