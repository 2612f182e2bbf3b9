package kr.co.teltetor.hce.constants;

// Error codes for RHceException: a code string and the R.string id of its message.
public enum ErrCode {
    ;

    private final String code;
    private final int resId;

    ErrCode(String code, int resId) {
        this.code = code;
        this.resId = resId;
    }

    public String getCode() {
        return code;
    }

    public int getResId() {
        return resId;
    }
}
