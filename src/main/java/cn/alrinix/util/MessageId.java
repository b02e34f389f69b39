/*
 * Issues sequence numbers from a single shared instance guarded by one lock. GetID and GetIDS
 * advance the counter by one per ID and wrap from Integer.MAX_VALUE to 1, so 0 is never returned.
 * GetShotIntID advances the same counter but resets it to 1 once it has reached Short.MAX_VALUE.
 */
package cn.alrinix.util;

public class MessageId
{
    private static MessageId _MessageId = new MessageId();
    private Object lockObject = new Object();
    private int currentId = 0;

    public static MessageId GetMessageId()
    {
        return _MessageId;
    }

    /**
     * 获取ID
     * 
     * @return
     */
    public int GetID()
    {
        synchronized(this.lockObject)
        {
            if(this.currentId == Integer.MAX_VALUE)
            {
                this.currentId = 1;
            }
            else
            {
                this.currentId++;
            }
            return this.currentId;
        }
    }

    public int[] GetIDS(int count)
    {
        // A negative count throws before the lock is taken, and zero returns an empty array.
        int[] list = new int[count];
        synchronized(this.lockObject)
        {
            // The whole batch is taken under one lock, so its IDs are consecutive except at the
            // wrap. With currentId at Integer.MAX_VALUE - 1 and a count of 3, the result is
            // MAX_VALUE, 1, 2.
            for(int i = 0; i < count; i++)
            {
                if(this.currentId == Integer.MAX_VALUE)
                {
                    this.currentId = 1;
                }
                else
                {
                    this.currentId = this.currentId + 1;
                }
                list[i] = this.currentId;
            }
        }
        return list;
    }

    public int GetShotIntID()
    {
        synchronized(this.lockObject)
        {
            // Short.MAX_VALUE is 32767, the largest positive short value; a counter that GetID or
            // GetIDS took past it wraps too.
            if(this.currentId >= Short.MAX_VALUE)
            {
                this.currentId = 1;
            }
            else
            {
                this.currentId = this.currentId + 1;
            }
            return this.currentId;
        }
    }
}
