package app.protobuf;

import util.Preconditions;

import com.google.protobuf.A0_2;
import com.google.protobuf.K_2;

public final class ParserHolder {

    public static final ThreadLocal threadLocal = new ThreadLocal();

    public final K_2 defaultInstance;

    public final A0_2 parser;

    public final int limit;

    public ParserHolder(K_2 defaultInstance) {
        // Rejects null before getParserForType is called on it below.
        Preconditions.checkNotNull(defaultInstance, "defaultInstance cannot be null");
        this.defaultInstance = defaultInstance;
        this.parser = defaultInstance.getParserForType();
        this.limit = -1;
    }
}
