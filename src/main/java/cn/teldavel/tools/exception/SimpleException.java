/*
 * Exception carrying an optional error code and an error description next to the usual message and
 * cause. Each constructor fills whichever of the two fields its arguments supply, and the getters
 * override those declared by IdentifiableException.
 */
package cn.teldavel.tools.exception;

/**
 * 一般系统异常<br>
 * 使用范例:<br>
 * <li>没有错误代码时,使用string message: return new SimpleException("");(给一个错误代码的说明)</li>
 * <li>有错误代码时,使用string code,string message: return new SimpleException("errorCode","错误描述"),错误代码和错误描述需有约定</li>
 */
public class SimpleException extends IdentifiableException {

    private static final long serialVersionUID = 1L;

    /**
     * Null unless a constructor taking a code, or copying a SimpleException, sets it.
     */
    private String            errorCode;

    private String            errorDescription;

    public SimpleException() {
        super();
    }

    public SimpleException(String message) {
        super(message);
        this.errorDescription = message;
    }

    public SimpleException(String code, String message) {
        super(message);
        this.errorCode = code;
        this.errorDescription = message;
    }

    public SimpleException(Throwable cause) {
        // Only the cause is passed on; errorCode and errorDescription stay null.
        super(cause);
    }

    public SimpleException(String message, Throwable cause) {
        super(message, cause);
        this.errorDescription = message;
    }

    public SimpleException(String code, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = code;
        this.errorDescription = message;
    }

    public SimpleException(SimpleException cause) {
        // Copies both code and description from the wrapped exception, so callers see the same
        // values as the original.
        super(cause);
        this.errorCode = cause.getErrorCode();
        this.errorDescription = cause.getErrorDescription();
    }

    public SimpleException(IdentifiableException cause) {
        super(cause);
        // Only the description is copied; errorCode stays null even if the cause's getErrorCode
        // returns one.
        this.errorDescription = cause.getErrorDescription();
    }

    @Override
    public String getErrorCode() {
        return errorCode;
    }

    @Override
    public String getErrorDescription() {
        return errorDescription;
    }
}
