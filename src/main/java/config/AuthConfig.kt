package config

/**
 * Settings of the OAuth client that AuthRepositoryDefault is built with. The client id, secret and
 * grant types are written at each auth call, so it carries no values of its own.
 */
class AuthConfig
