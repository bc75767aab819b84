/*
 * Extends Named with a getConfig accessor, for objects that carry both a name and a Config.
 */
package model.named;

import config.Config;

public interface ConfiguredNamed extends Named{
    Config getConfig();
}
