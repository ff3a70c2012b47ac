/*
 * An IOException subtype with no added state or behaviour.
 */
package app.core;

import java.io.IOException;

public final class ConfigException extends IOException {
}
