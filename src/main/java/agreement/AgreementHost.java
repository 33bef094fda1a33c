/*
 * Implemented by the host page; other code reads the box state through it.
 */
package agreement;

/**
 * 登录页：用户协议是否已勾选
 */
public interface AgreementHost {
    boolean isAgreementChecked();
}
