package cn.alrinix.slf4j.spi;

import cn.alrinix.slf4j.ILoggerFactory;

/**
 * The binding of {@link LoggerFactory} class with an actual instance of {@link ILoggerFactory} is performed using information returned by this class.
 */

public interface LoggerFactoryBinder {
    /**
     * Returns the factory instance that LoggerFactory binds to.
     */
    public ILoggerFactory getLoggerFactory();

    public String getLoggerFactoryClassStr();

}
