package com.solvoza.user.core.model.response

/**
 * Response of the token check. Its body is not read: success or failure of the call is the result.
 */
class VerifyToken
