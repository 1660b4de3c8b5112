/*
 * Config spec whose Builder calls comment, push, addVelocity and pop each return the same builder
 * for chaining. register and both defineInRange overloads wrap the given default in a ConfigValue,
 * and get() returns that value unchanged. The name, min and max arguments are not read. build
 * returns a new spec with no fields.
 */
package net.dalmenia.compat.common;

public class ForgeConfigSpec {

    public static class ConfigValue<T> {
        private final T value;

        public ConfigValue(T value) {
            this.value = value;
        }

        public T get() {
            return value;
        }
    }

    public static class Builder {
        public Builder comment(String comment) {
            return this;
        }

        public Builder push(String path) {
            return this;
        }

        /**
         * Delegates to push, so the path is handled exactly as push handles it.
         */
        public Builder addVelocity(String path) {
            return push(path);
        }

        public Builder pop() {
            return this;
        }

        public <T> ConfigValue<T> register(String name, T defaultValue) {
            return new ConfigValue<>(defaultValue);
        }

        public ConfigValue<Integer> defineInRange(String name, int defaultValue, int min, int max) {
            return new ConfigValue<>(defaultValue);
        }

        public ConfigValue<Double> defineInRange(String name, double defaultValue, double min, double max) {
            return new ConfigValue<>(defaultValue);
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec();
        }
    }
}
