/*
 * Validator settings. expectSuccess starts true, and both handler lists start empty and mutable
 * and keep the order in which they are filled.
 */
package plugins;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Ktor's HttpCallValidatorConfig. */
public final class ValidatorConfig {
    public boolean expectSuccess = true;
    public final List responseValidators = new ArrayList();
    public final List exceptionHandlers = new ArrayList();
}
