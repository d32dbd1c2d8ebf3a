/*
 * JSON error payload with a numeric code, a message and a list of ErrorDetail entries. Each entry
 * carries location, reason, domain, message and locationType. Fields are bound by @JsonKey through
 * JsonRecord. Both classes override setValue, storeValue and the clone variants so that they all
 * funnel into the base setValue and cloneRecord, with the results cast back to the concrete type.
 */
package unnamed;

import java.util.List;

public final class ErrorResponse
extends JsonRecord {
    @JsonKey
    private int code;
    @JsonKey
    private String message;
    @JsonKey
    private List<ErrorDetail> errors;

    static {
        // Runs when the class loads, before any response is filled, so ErrorDetail is known to
        // DataTypes when the errors list is parsed.
        DataTypes.nullValueOf(ErrorDetail.class);
    }

    @Override
    public final JsonRecord setValue(Object value, String name) {
        // Returns this rather than the base result, so chained setValue calls keep the concrete
        // type.
        super.setValue(value, name);
        return this;
    }

    @Override
    public final CaseInsensitiveMap copy() {
        return (ErrorResponse)super.cloneRecord();
    }

    @Override
    public final JsonRecord cloneRecord() {
        return (ErrorResponse)super.cloneRecord();
    }

    @Override
    public final void storeValue(Object value, String name) {
        // Routes storeValue through setValue, so both entry points behave alike.
        super.setValue(value, name);
    }

    @Override
    public final Object clone() {
        return (ErrorResponse)super.cloneRecord();
    }

    /**
     * One entry of the errors list; its overrides mirror the outer record's, cast to ErrorDetail.
     */
    public static final class ErrorDetail
    extends JsonRecord {
        @JsonKey
        private String location;
        @JsonKey
        private String reason;
        @JsonKey
        private String domain;
        @JsonKey
        private String message;
        @JsonKey
        private String locationType;

        @Override
        public final JsonRecord setValue(Object value, String name) {
            super.setValue(value, name);
            return this;
        }

        @Override
        public final CaseInsensitiveMap copy() {
            return (ErrorDetail)super.cloneRecord();
        }

        @Override
        public final JsonRecord cloneRecord() {
            return (ErrorDetail)super.cloneRecord();
        }

        @Override
        public final void storeValue(Object value, String name) {
            super.setValue(value, name);
        }

        @Override
        public final Object clone() {
            return (ErrorDetail)super.cloneRecord();
        }
    }

}
