// Stand-in for the configuration type of a decompiled library leftover (model.named.ConfiguredNamed);
// the files say nothing of what it holds.
package config;

public interface Config {
}
