/*
 * Runs every auth request, one at a time, on a single coroutine that owns the calls into a local
 * AuthRepositoryDefault and a remote SocialAuthRepositoryDefault. Each public method wraps its
 * arguments and a fresh CompletableDeferred in an AuthMessage, queues it on the actor's unbounded
 * mailbox, and then suspends on that deferred. The actor loop completes the deferred with the
 * delegate's result. Because the loop takes messages in arrival order and finishes each before the
 * next, calls that reach source or remote through this class never overlap. The actor runs in
 * GlobalScope, so it is not cancelled when a caller's scope ends.
 */
package app.auth2

import app.auth4.AuthResult
import app.auth4.SocialAuthRepositoryDefault
import app.auth4.UserLogin
import app.auth4.UserResult
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor

class AuthRepositoryActor(
    val source: AuthRepositoryDefault,
    val remote: SocialAuthRepositoryDefault)  : AuthRepository, AuthTokenSource, app.auth4.AuthRepository{

    // Handles all auth requests one at a time on a single coroutine.
    val actor = GlobalScope.actor<AuthMessage>(capacity = Channel.UNLIMITED) {
        // Iterating the channel suspends while it is empty and stops only when the channel is
        // closed. Each delegate call, suspending ones included, completes before the next message
        // is read.
        for (message in channel) {
            // The when covers every subclass of the sealed AuthMessage with no else branch, so
            // adding a message type needs a matching branch here.
            when (message) {
                AuthMessage.LogoutMessage ->

                    source.logout()
                is AuthMessage.GetAuthToken ->
                    message.deferred.complete(source.getToken())
                is AuthMessage.IsLoggedIn ->

                    message.deferred.complete(source.isLoggedIn())

                is AuthMessage.GuestLogin ->

                    message.deferred.complete(source.guestLogin())
                is AuthMessage.Login ->

                    message.deferred.complete(source.login(message.username, message.password))
                is AuthMessage.AuthenticateWithFacebook ->

                    message.deferred.complete(remote.signIn(message.userLogin))
                is AuthMessage.AuthenticateWithGoogle ->

                    message.deferred.complete(remote.signUp(message.userLogin))
                is AuthMessage.RegisterWithFacebook ->

                    message.deferred.complete(remote.loadUser(message.userLogin))
                is AuthMessage.RegisterWithGoogle ->

                    message.deferred.complete(remote.refreshUser(message.userLogin))
            }
        }
    }

    override fun logout()
    {
        // No reply is awaited, but the mailbox is first-in first-out, so any request queued after
        // this one sees the logout already applied.
        actor.trySend(AuthMessage.LogoutMessage)
    }

    override suspend fun isLoggedIn() : Boolean {
        val deferred = CompletableDeferred<Boolean>()
        // With unlimited capacity, trySend never has to wait for buffer space. The caller then
        // suspends on await until the loop reaches this message.
        actor.trySend(AuthMessage.IsLoggedIn(deferred))
        return deferred.await()
    }

    override suspend fun login(username: String, password: String): LoginResult? {
        val deferred = CompletableDeferred<LoginResult?>()
        actor.trySend(AuthMessage.Login(username, password, deferred))
        return deferred.await()
    }

    override suspend fun guestLogin(): GuestLoginResult {
        val deferred = CompletableDeferred<GuestLoginResult>()
        actor.trySend(AuthMessage.GuestLogin(deferred))
        return deferred.await()
    }

    override suspend fun getToken(): TokenResult {
        val deferred = CompletableDeferred<TokenResult>()
        actor.trySend(AuthMessage.GetAuthToken(deferred))
        return deferred.await()
    }

    /**
     * The pairings run signIn to AuthenticateWithFacebook, signUp to AuthenticateWithGoogle,
     * loadUser to RegisterWithFacebook and refreshUser to RegisterWithGoogle. The loop maps each
     * message back to the remote method of the same name as the caller.
     */
    override suspend fun signIn(userLogin: UserLogin): AuthResult {
        val deferred = CompletableDeferred<AuthResult>()
        actor.trySend(AuthMessage.AuthenticateWithFacebook(userLogin, deferred))
        return deferred.await()
    }

    override suspend fun signUp(userLogin: UserLogin): AuthResult {
        val deferred = CompletableDeferred<AuthResult>()
        actor.trySend(AuthMessage.AuthenticateWithGoogle(userLogin, deferred))
        return deferred.await()
    }

    override suspend fun loadUser(userLogin: UserLogin): app.auth4.UserResult {
        val deferred = CompletableDeferred<app.auth4.UserResult>()
        actor.trySend(AuthMessage.RegisterWithFacebook(userLogin, deferred))
        return deferred.await()
    }

    override suspend fun refreshUser(userLogin: UserLogin): app.auth4.UserResult {
        val deferred = CompletableDeferred<app.auth4.UserResult>()
        actor.trySend(AuthMessage.RegisterWithGoogle(userLogin, deferred))
        return deferred.await()
    }
    /**
     * Every message except LogoutMessage carries the deferred its sender awaits, typed to the
     * delegate's return type so the loop can complete it directly.
     */
    sealed class AuthMessage {
        data class Login(
            val username: String,
            val password: String,
            val deferred: CompletableDeferred<LoginResult?>
        ) : AuthMessage()

        data class GuestLogin(
            val deferred: CompletableDeferred<GuestLoginResult>
        ) : AuthMessage()

        data class IsLoggedIn(
            val deferred: CompletableDeferred<Boolean>
        ) : AuthMessage()

        data class GetAuthToken(
            val deferred: CompletableDeferred<TokenResult>
        ) : AuthMessage()
        data class RegisterWithGoogle(
            val userLogin: UserLogin,
            val deferred: CompletableDeferred<UserResult>
        ) : AuthMessage()

        data class AuthenticateWithGoogle(
            val userLogin: UserLogin,
            val deferred: CompletableDeferred<AuthResult>
        ) : AuthMessage()

        data class RegisterWithFacebook(
            val userLogin: UserLogin,
            val deferred: CompletableDeferred<UserResult>
        ) : AuthMessage()

        data class AuthenticateWithFacebook(
            val userLogin: UserLogin,
            val deferred: CompletableDeferred<AuthResult>
        ) : AuthMessage()

        /**
         * An object because it carries neither data nor a reply, so the when matches it by
         * equality instead of by is.
         */
        object LogoutMessage : AuthMessage()
    }
}
