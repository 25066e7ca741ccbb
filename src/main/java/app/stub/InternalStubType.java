package app.stub;

import keys.OptionKey;

import bindings.ViewBindings;

import java.util.logging.Logger;

public abstract class InternalStubType {
    public static final OptionKey internalStubType;

    static {
        Logger.getLogger(InternalStubType.class.getName());
        // The flag is parsed but its value is not kept.
        if (!ViewBindings.isNullOrEmpty(System.getenv("GRPC_CLIENT_CALL_REJECT_RUNNABLE"))) {
            Boolean.parseBoolean(System.getenv("GRPC_CLIENT_CALL_REJECT_RUNNABLE"));
        }

        // Assigned once in this static block, after the environment flag has been read.
        internalStubType = new OptionKey("internal-stub-type", 2);
    }


}
