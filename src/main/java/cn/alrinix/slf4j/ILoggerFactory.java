package cn.alrinix.slf4j;

public interface ILoggerFactory {
    /**
     * Returns the logger for the given name.
     */
    public Logger getLogger(String name);
}
