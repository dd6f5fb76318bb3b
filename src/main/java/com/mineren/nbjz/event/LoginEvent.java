/*
 * Carries no fields; only its type tells receivers what happened.
 */
package com.mineren.nbjz.event;

public class LoginEvent {
}
