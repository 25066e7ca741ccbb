/*
 * Shows the user's coin balance and three redeem plans, and turns a chosen plan into a Firestore
 * redeem request. getData loads the balance into availableCoin, which checkCoinPaytm and
 * RedeemClickListener test before the payment dialog opens or a request is sent. uploadRedeemReq
 * reads the user document again, then writes the request and the coin deduction in one batch. It
 * shows a delayed notice if the commit is slow and a result dialog when it ends. Two notice
 * documents fill the note views.
 */
package com.app.rewardplay.Activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.ActivityRedeemBinding;
import app.firestore.FirestoreRepository;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ViewIds;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.app.rewardplay.Adapters.PaymentAdapter;
import com.app.rewardplay.Dialogs.SweetAlertHelper;
import com.app.rewardplay.GoogleAdsManager.AdManager;
import com.app.rewardplay.Models.RedeemRequest;
import com.app.rewardplay.Models.RewardBadge;
import com.app.rewardplay.Models.UserProfile;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class RedeemActivity extends AppCompatActivity {
    ActivityRedeemBinding binding;

    /**
     * Plan rows; their order fixes which coin amount PlanLongClickListener picks for each
     * position.
     */
    ArrayList<RewardBadge> list;

    /**
     * Payment dialog filled by checkCoinPaytm; the buttons and edit fields below live inside it,
     * not in the activity layout.
     */
    Dialog dialog;

    FirebaseFirestore firestore = FirebaseFirestore.getInstance();
    FirebaseAuth auth = FirebaseAuth.getInstance();

    PaymentAdapter  adapter;
    /**
     * Package-visible so PlanLongClickListener and RedeemClickListener can show ads before acting.
     */
    AdManager adsManager;
    AppCompatButton cancelBtn,redeemBtn;
    EditText edtNumber, edtAmount;
    ImageView paymentMethodLog;
    TextView paymentMethod;
    private FirestoreRepository firestoreDataManager;

    String uId;
    /**
     * Balance last loaded by getData; it stays 0 until the first load succeeds, so every plan is
     * refused until then.
     */
    int availableCoin;
    /**
     * User name copied into each redeem request; it is null if getData has not finished.
     */
    String name;
    SweetAlertHelper sweetDialog;

    /**
     * Used as the success dialog's confirm action, so that dialog closes with its animation.
     */
    public static void dismissDialogWithAnimation(SweetAlertDialog dialog) {
                dialog.dismissWithAnimation();
    }

    /**
     * Loads one notice document; on success its text lands in msgNote, and any failure hides the
     * notice instead.
     */
    private void fetchAndSetNoticeText(String documentId, TextView msgNote) {
        firestoreDataManager.db.collection("notice")
                .document(documentId)
                .get()
                .addOnSuccessListener(documentSnapshot ->
                        applyNoticeText(this, msgNote, documentSnapshot))
                .addOnFailureListener(e ->
                        hideNoticeOnError(this, msgNote, e));
    }

    /**
     * A missing document, null text or text of only whitespace such as "  " hides the notice.
     * binding.note is shared by both notices, so whichever of the two loads answers last decides
     * its visibility.
     */
    public static void applyNoticeText(RedeemActivity activity, TextView noteTextView, DocumentSnapshot documentSnapshot) {
        if (documentSnapshot.exists()) {
            String noteText = documentSnapshot.getString("text");
            if (noteText != null && !noteText.trim().isEmpty()) {
                noteTextView.setText(noteText);
                noteTextView.setVisibility(View.VISIBLE);
                activity.binding.note.setVisibility(View.VISIBLE);
            } else {
                noteTextView.setVisibility(View.GONE);
                activity.binding.note.setVisibility(View.GONE);
            }
        } else {
            noteTextView.setVisibility(View.GONE);
            activity.binding.note.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the signed-in user's document and refreshes availableCoin, the shown total and name;
     * nothing changes if the document is missing or the read fails.
     */
    private void getData() {
        firestore.collection("User Accounts").document(auth.getUid()).get().addOnSuccessListener(document -> {
            UserProfile user = document.toObject(UserProfile.class);
            if (document.exists()) {
                availableCoin = user.getCoins();
                binding.totalCoi.setText(""+user.getCoins());
                name = user.getName();
            }
        });
    }

    /**
     * The exception is not used; any failed load just hides the notice text and the shared note
     * view.
     */
    public static void hideNoticeOnError(RedeemActivity activity, TextView msgNote, Exception e) {

        msgNote.setVisibility(View.GONE);
        activity.binding.note.setVisibility(View.GONE);
    }

    public static void showRequestUnderProcess(RedeemActivity activity, SweetAlertDialog dialog) {
        activity.showRequestUnderProcessDialog(dialog);
    }

    /**
     * Acts only while the progress dialog still shows; the commit keeps running, and
     * handleRedeemResultTask still shows the final result later.
     */
    private void showRequestUnderProcessDialog(SweetAlertDialog dialog) {
        if (dialog.isShowing()) {
            dialog.dismiss();
            new SweetAlertDialog(RedeemActivity.this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Request Under Process")
                    .setContentText("Your transaction request is being processed. Please check back after 1 hour.")
                    .setConfirmText("OK")
                    .show();
        }
    }

    public static void handleRedeemResult(RedeemActivity activity, Handler handler,  Runnable underProcessNotice,
                                          SweetAlertDialog dialog, Task<Void> task) {
        activity.handleRedeemResultTask(handler, underProcessNotice, dialog, task);
    }

    /**
     * Runs when the batch commit ends either way; removing the pending notice first keeps it from
     * appearing over the result dialog.
     */
    private void handleRedeemResultTask(Handler handler, Runnable underProcessNotice, SweetAlertDialog dialog, Task<Void> task) {
        // 1. Task completed hote hi timeout rokein
        handler.removeCallbacks(underProcessNotice);

        // 2. UI ko dismiss aur update karein
        dialog.dismiss();

        // 3. Task result ke basis par naya dialog dikhayein
        if (task.isSuccessful()) {
            new SweetAlertDialog(RedeemActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                    .setTitleText("Request Successful")
                    .setContentText("Your transaction has been processed successfully. Please check the transaction history.")
                    .setConfirmText("OK")
                    .setConfirmClickListener(sweetAlertDialog -> dismissDialogWithAnimation(sweetAlertDialog))
                    .show();

            // Reloads the balance so availableCoin reflects the deduction before another plan is
            // chosen.
            getData();  // Data refresh karein

        } else {
            new SweetAlertDialog(RedeemActivity.this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("Transaction Failed")
                    .setContentText("Could not process your redeem request. Please try again.")
                    .setConfirmText("OK")
                    .show();
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setBackgroundDrawableResource(DrawableIds.gradient_statusbar);

        // The binding must be inflated before setContentView and before any of its views are used.
        binding = ActivityRedeemBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());


        adsManager = AdManager.getInstance(this);
        sweetDialog = new SweetAlertHelper(this);

        // Starts the balance load early; plans chosen before it returns are checked against 0.
        getData();

        dialog = new Dialog(this);
        dialog.setContentView(LayoutIds.payment_dialog);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
        }

        // Must exist before the notice fetches below, which read its db field.
        firestoreDataManager = new FirestoreRepository();
        fetchAndSetNoticeText("hindi", binding.msgNote);
        fetchAndSetNoticeText("english", binding.msgNoteEng);


        // These views come from the payment dialog's layout, so they are looked up on dialog after
        // its setContentView.
        cancelBtn = dialog.findViewById(ViewIds.cancelBtn);
        redeemBtn = dialog.findViewById(ViewIds.redeemAmountBtn);
        edtAmount = dialog.findViewById(ViewIds.edtAmount);
        edtNumber = dialog.findViewById(ViewIds.tranNumber);
        paymentMethodLog = dialog.findViewById(ViewIds.trLogo);
        paymentMethod = dialog.findViewById(ViewIds.payMethods);


        // Each badge takes a coin amount, an icon and a third value; the amounts must stay in the
        // same order as the cases in PlanLongClickListener.
        list = new ArrayList<>();
        list.add(new RewardBadge(1200, DrawableIds.upi2,10));
        list.add(new RewardBadge(2400, DrawableIds.upi2,20));
        list.add(new RewardBadge(5200, DrawableIds.upi2,50));


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyPaytm.setLayoutManager(linearLayoutManager);
        // The adapter reports long presses to PlanLongClickListener, which opens the payment
        // dialog through checkCoinPaytm.
        adapter = new PaymentAdapter(this, list, new PlanLongClickListener(this));
        binding.recyPaytm.setAdapter(adapter);

        cancelBtn.setOnClickListener(view -> dialog.dismiss());

        // The redeem button goes through RedeemClickListener, which shows a rewarded ad before
        // validating.
        redeemBtn.setOnClickListener(new RedeemClickListener(this));

        binding.backBtn.setOnClickListener(view -> {
            onBackPressed();
        });

    }

    /**
     * Package-visible for RedeemClickListener, which calls it only after checking the amount
     * against availableCoin.
     */
    final void uploadRedeemReq(String paymentMethod, int redeemAmount) {
        SweetAlertDialog progressDialog = new SweetAlertDialog(RedeemActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitleText("Processing your request...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The request stores the amount read again from the field, while the deduction below uses
        // redeemAmount; both come from the same field the caller just parsed.
        int amount = Integer.parseInt(edtAmount.getText().toString());
        String upiId = edtNumber.getText().toString();
        uId = firestoreDataManager.getCurrentUserId();

        Calendar calendar = Calendar.getInstance();
        // Two-digit day, month and year separated by dashes, in the device's default locale and
        // time zone.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yy");
        String date = dateFormatter.format(calendar.getTime());

        RedeemRequest redeemRequest = new RedeemRequest(paymentMethod, upiId, "false", date, name, amount, uId);


        // The balance is checked against the stored document rather than availableCoin, since it
        // may have changed after the page loaded.
        firestoreDataManager.fetchCollectionData("User Accounts", task -> {
            if (task.isSuccessful() && task.getResult() != null) {
                DocumentSnapshot userDoc = task.getResult();

                if (userDoc.exists()) {
                    // A missing coins field counts as 0, so the request is refused.
                    long userCoins = userDoc.getLong("coins") != null ? userDoc.getLong("coins") : 0L;
                    String currentRedeemStatus = userDoc.getString("redeemStatus");

                    // Example: stored coins 2500 and redeemAmount 2400 pass and leave 100 after
                    // the batch; 2000 stored coins would show the not-enough-coins dialog.
                    if (userCoins >= redeemAmount) {
                        // The batch makes the new request and the deduction succeed or fail
                        // together.
                        WriteBatch batch = firestoreDataManager.db.batch();

                        // document() with no id creates a fresh auto-id, so every redemption adds
                        // a new request under the user's redeem entry.
                        DocumentReference newRedeemRef = firestoreDataManager.db.collection("redeem")
                                .document(firestoreDataManager.getCurrentUserId())
                                .collection("request")
                                .document();
                        batch.set(newRedeemRef, redeemRequest);

                        DocumentReference userRef = firestoreDataManager.db.collection("User Accounts").document(firestoreDataManager.getCurrentUserId());
                        // Takes the amount off the stored balance, not off the (possibly stale) one read above
                        batch.update(userRef, "coins", FieldValue.increment(-redeemAmount));

                        // Only a stored "false" is changed to "true"; null or any other value is
                        // left alone.
                        if (currentRedeemStatus != null && currentRedeemStatus.equals("false")) {
                            batch.update(userRef, "redeemStatus", "true");
                        }

                        final Handler handler = new Handler(Looper.getMainLooper());
                        // Shows the "under process" notice if the commit takes too long
                        Runnable underProcessNotice = () -> showRequestUnderProcess(RedeemActivity.this, progressDialog);
                        // 15000 ms: if the commit has no result after 15 seconds, the progress
                        // dialog is replaced by the under-process notice.
                        handler.postDelayed(underProcessNotice, 15000);

                        // The same handler and runnable are passed on so the result handler can
                        // cancel the notice.
                        batch.commit().addOnCompleteListener(taskResult -> RedeemActivity.handleRedeemResult(this, handler, underProcessNotice, progressDialog, taskResult));

                    } else {
                        progressDialog.dismiss();
                        new SweetAlertDialog(RedeemActivity.this, SweetAlertDialog.ERROR_TYPE)
                                .setTitleText("Transaction Failed")
                                .setContentText("Not enough coins to redeem.")
                                .setConfirmText("OK")
                                .show();
                    }
                } else {
                    progressDialog.dismiss();
                    this.sweetDialog.showDialogWithContext("Transaction Failed", "User data not found.", SweetAlertDialog.ERROR_TYPE);
                }
            } else {
                // Reached when the read fails or returns no result.
                progressDialog.dismiss();
                this.sweetDialog.showDialogWithContext("Transaction Failed", "Failed to fetch user data. Please try again.", SweetAlertDialog.ERROR_TYPE);
            }
        });
    }

    /**
     * Deducts coins and sets redeemStatus in two separate writes. The second write, the dialogs
     * and the balance reload run only if the first write succeeds, and nothing is shown on
     * failure.
     */
    private void upDateCoin(int amount) {


        firestore.collection("User Accounts").document(auth.getUid()).update("coins", FieldValue.increment(-amount)).addOnSuccessListener(unused -> {

            firestore.collection("User Accounts").document(auth.getUid()).update("redeemStatus", "true").addOnSuccessListener(unused1 -> {
                AlertDialog.Builder builder = new AlertDialog.Builder(RedeemActivity.this,android.R.style.Theme_DeviceDefault_Light_Dialog);
                builder.setTitle("Congratulations");
                builder.setMessage("Transaction Completed, Please Check Transaction History.");
                builder.setCancelable(false);
                builder.setPositiveButton("Ok", (DialogInterface dialogInterface, int i) -> dialogInterface.dismiss());

                builder.create().show();
                Toast.makeText(RedeemActivity.this, "Transaction completed, Please Check Transaction History", Toast.LENGTH_SHORT).show();
                getData();
                dialog.dismiss();
            });

        });
    }

    /**
     * Opens the payment dialog prefilled for UPI with the plan's amount when availableCoin covers
     * it. For example, 1500 coins allows the 1200 plan but shows msg for 2400.
     */
    public void checkCoinPaytm(String msg, int amount) {
        if (availableCoin >= amount) {
            paymentMethodLog.setImageResource(DrawableIds.upi2);
            paymentMethod.setText("Upi");
            edtNumber.setHint("Enter Paytm No. or UPI ID");
            edtAmount.setText(String.valueOf(amount));
            dialog.show();
        } else {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
