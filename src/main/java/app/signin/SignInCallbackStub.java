package app.signin;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.auth_api.zbb;
import com.google.android.gms.internal.auth_api.zbc;

public final class SignInCallbackStub extends zbb implements SignInCallbacks {
    public final int mode;
    public final SignInOperation callback;

    public SignInCallbackStub(SignInOperation signInOperation, int i) {
        super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
        this.mode = i;
        this.callback = signInOperation;
    }

    @Override
    public void onRevokeResult(Status status) {
        switch (this.mode) {
            case 1:
                this.callback.setResult(status);
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public void onSignInResult(Status status) {
        switch (this.mode) {
            case 0:
                this.callback.setResult(status);
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // com.google.android.gms.internal.auth_api.zbb
    public final boolean zba(int i, Parcel parcel, Parcel parcel2, int i5) {
        switch (i) {
            case 101:
                zbc.zba(parcel, GoogleSignInAccount.CREATOR);
                Status status = (Status) zbc.zba(parcel, Status.CREATOR);
                zbc.zbb(parcel);
                throw new UnsupportedOperationException();
            case 102:
                Status status2 = (Status) zbc.zba(parcel, Status.CREATOR);
                zbc.zbb(parcel);
                onSignInResult(status2);
                break;
            case 103:
                Status status3 = (Status) zbc.zba(parcel, Status.CREATOR);
                zbc.zbb(parcel);
                onRevokeResult(status3);
                break;
            default:
                return false;
        }
        parcel2.writeNoException();
        return true;
    }
}
