package config

/**
 * Client settings handed to ClientHeaderInterceptor. The client name, version and platform headers
 * are written in the interceptor, so it carries no values of its own.
 */
class UglItemMapper
