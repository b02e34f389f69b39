package cn.alrinix.slf4j;

import org.slf4j.Logger;

public interface ILoggerFactory {
    /**
     * Returns the logger for the given name.
     */
    public Logger getLogger(String name);
}
