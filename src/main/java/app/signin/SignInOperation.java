package app.signin;

import android.os.Parcel;

import authapi.SignInApis;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.internal.auth_api.zbc;

public final class SignInOperation extends BaseImplementation.ApiMethodImpl {
    public final int mode;

    public SignInOperation(GoogleApiClient googleApiClient, int i) {
        super(SignInApis.SIGN_IN_API, googleApiClient);
        this.mode = i;
    }

    @Override
    public final Result createFailedResult(Status status) {
        int i = this.mode;
        return status;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) {
        int i = this.mode;
        if (i == 0) {
            SignInGmsClient client = (SignInGmsClient) anyClient;
            SignInServiceClient service = (SignInServiceClient) client.getService();
            SignInCallbackStub callbacks = new SignInCallbackStub(this, 0);
            Parcel parcel = service.zba();
            zbc.zbd(parcel, callbacks);
            zbc.zbc(parcel, client.options);
            service.zbb(102, parcel);
            return;
        }
        SignInGmsClient client2 = (SignInGmsClient) anyClient;
        SignInServiceClient service2 = (SignInServiceClient) client2.getService();
        SignInCallbackStub callbacks2 = new SignInCallbackStub(this, 1);
        Parcel parcel2 = service2.zba();
        zbc.zbd(parcel2, callbacks2);
        zbc.zbc(parcel2, client2.options);
        service2.zbb(103, parcel2);
    }
}
