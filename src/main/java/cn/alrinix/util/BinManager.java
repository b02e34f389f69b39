/*
 * Keeps one shared registry of objects keyed by fully qualified class name, reached through
 * GetBinManager. SetObjectInstance stores a given object under its runtime class name unless that
 * name is already present. GetOjbectInstance returns the stored object, or creates one by
 * reflection through the no-argument constructor and stores it. Both check the Hashtable first and
 * check again under the lock, so two callers cannot both insert the same name.
 */
package cn.alrinix.util;

import java.util.Hashtable;

/**
 * 单例类
 */
public class BinManager
{
    // 对象列表
    private Hashtable<String, Object> objectList = null;

    private volatile Object lockObject = null;

    private static volatile BinManager _BinManager = new BinManager();

    private BinManager()
    {
        objectList = new Hashtable<String, Object>();
        lockObject = new Object();
    }

    public static BinManager GetBinManager()
    {
        return _BinManager;
    }

    public void SetObjectInstance(Object _Object)
    {
        // The first registration wins, and a later object of the same class is dropped without
        // notice. A null argument throws here, outside the try.
        if(!this.objectList.containsKey(_Object.getClass().getName()))
        {
            synchronized(this.lockObject)
            {
                try
                {
                    if(!this.objectList.containsKey(_Object.getClass().getName()))
                    {
                        this.objectList.put(_Object.getClass().getName(), _Object);
                    }
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    public Object GetOjbectInstance(String classNameString)
    {
        Object instanceObject = null;
        try
        {
            if(!this.objectList.containsKey(classNameString))
            {
                synchronized(this.lockObject)
                {
                    if(!this.objectList.containsKey(classNameString))
                    {
                        // If the class cannot be found or cannot be instantiated this way, the
                        // exception is printed, nothing is stored and null is returned.
                        instanceObject = Class.forName(classNameString).newInstance();
                        this.objectList.put(classNameString, instanceObject);
                    }
                    else
                    {
                        instanceObject = this.objectList.get(classNameString);
                    }
                }
            }
            else
            {
                instanceObject = this.objectList.get(classNameString);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return instanceObject;
    }
}
