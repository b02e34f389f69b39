package cn.alrinix.slf4j.helpers;

import cn.alrinix.slf4j.ILoggerFactory;
import org.slf4j.Logger;
import org.slf4j.helpers.NOPLogger;

import java.util.List;

public class SubstituteLoggerFactory implements ILoggerFactory {

    /**
     * Owned by the caller, which reads the names recorded here later. It must be a mutable list,
     * or add will throw.
     */
    final List loggerNameList;

    public SubstituteLoggerFactory(List loggerNameList) {
        this.loggerNameList = loggerNameList;
    }

    /**
     * Records the name and hands out a no-op logger, so anything logged through it is discarded.
     */
    public Logger getLogger(String name) {
        loggerNameList.add(name);
        return NOPLogger.NOP_LOGGER;
    }
}
