package cn.teldavel.tools.exception;

/**
 * 系统专用异常基类.
 * 实际开发中不要去继承此类去定义自己的具体异常，请在适当的地方使用示例代码中的子类异常<ul>
 * <li>SimpleException:only message.</li>
 * <li>SimpleException:only code->message. </li>
 * <li>SimpleException:with cause.</li>
 * <li>SimpleException:with cause of SimpleException.</li>
 * </ul>
 * 各种异常使用时机自行参考RuntimeException和checked Exception的使用方法<br>
 */
public abstract class IdentifiableException extends Exception {

    private static final long serialVersionUID = 1L;

    public IdentifiableException() {}

    public IdentifiableException(String message) {
        super(message);
    }

    public IdentifiableException(String message, Throwable cause) {
        super(message, cause);
    }

    public IdentifiableException(Throwable cause) {
        super(cause);
    }

    /**
     * 该异常对应的标识代码
     *
     * @return errorCode
     */
    public abstract Object getErrorCode();

    /**
     * 异常的具体说明
     *
     * @return error description
     */
    public abstract String getErrorDescription();

}
