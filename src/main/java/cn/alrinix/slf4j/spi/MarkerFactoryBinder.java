package cn.alrinix.slf4j.spi;

import org.slf4j.IMarkerFactory;

/**
 * The binding of {@link MarkerFactory} class with an actual instance of {@link IMarkerFactory} is performed using information returned by this class.
 */

public interface MarkerFactoryBinder {
    /**
     * Returns the marker factory instance that MarkerFactory binds to.
     */
    public IMarkerFactory getMarkerFactory();

    public String getMarkerFactoryClassStr();

}
