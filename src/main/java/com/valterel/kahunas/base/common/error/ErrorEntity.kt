/*
 * Models the failures the app can report as one sealed hierarchy, so a when over ErrorEntity can
 * be checked for exhaustiveness. Most cases are stateless singletons, while the data classes carry
 * a message, an error code or the caught Throwable.
 */
package com.valterel.kahunas.base.common.error

sealed class ErrorEntity {

    object NetworkConnection : ErrorEntity()
    object BadRequest : ErrorEntity()
    /*
    Occur in Server Not Allow Request
    */
    object Forbidden : ErrorEntity()
    object SocketTimedOutException : ErrorEntity()
    /*
    Any MalForm Json Will Occur This Exception
    */
    object MalFormedJson : ErrorEntity()
    object InternalServerError : ErrorEntity()
    object UnSupportedMediaType : ErrorEntity()
    object AppUpdateRequired : ErrorEntity()
    data class ApiRateLimitExceeded(val message: String) : ErrorEntity()
    object Logout : ErrorEntity()
    object Default : ErrorEntity()
    object UniqueConstraintError : ErrorEntity()
    object NotFound : ErrorEntity()
    object UserNotFound : ErrorEntity()
    /**
     * With the empty default, ServerIsDown() equals any other instance that has no message, since
     * data classes compare by value.
     */
    data class ServerIsDown(val message: String = ""):ErrorEntity()

    object IllegalStateException : ErrorEntity()
    object JsonSyntaxException : ErrorEntity()
    /**
     * Equality follows the wrapped Throwable, which by default compares by identity.
     */
    data class Unknown(val exception: Throwable) : ErrorEntity()
    data class ErrorMessage(val message: String = "") : ErrorEntity()
    data class ServerError(val errorCode: Int = 0, val error: String = "") : ErrorEntity()

    object AuthError : ErrorEntity()
    object NoRolesAvailable : ErrorEntity()
    object NoLanguagesAvailable : ErrorEntity()

    object FacebookLoginError : ErrorEntity()
    object AndroidError : ErrorEntity()

    /**
     * This class is abstract rather than sealed, so its subclasses may be declared outside this
     * file, and a when can match them all with is FeatureErrorEntity.
     */
    abstract class FeatureErrorEntity : ErrorEntity()

    object VisitedClientIsNotAvailable : FeatureErrorEntity()
    object ProceedWithNextAction : FeatureErrorEntity()


}
