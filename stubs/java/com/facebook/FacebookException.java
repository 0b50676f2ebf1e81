// Stand-in for the Facebook SDK's FacebookException: a failed login (the stand-in login never fails).
package com.facebook;

public class FacebookException extends RuntimeException {
}
