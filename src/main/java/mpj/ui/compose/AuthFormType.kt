/*
 * Declares the form-type enum with three constants: Email, Password and Name.
 */
package mpj.ui.compose

enum class AuthFormType {
    Email,
    Password,
    Name;
}
