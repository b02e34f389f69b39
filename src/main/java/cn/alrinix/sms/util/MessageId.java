/*
 * Hands out sequence numbers from one shared instance, all under one lock. GetID and GetIDS step a
 * counter by one and wrap from Integer.MAX_VALUE back to 1. GetShotIntID steps the same counter
 * but wraps once it has reached Short.MAX_VALUE, so a short ID always follows on from the latest
 * int ID.
 */
package cn.alrinix.sms.util;

public class MessageId
{
    private static MessageId _MessageId = new MessageId();
    private Object lockObject = new Object();
    /**
     * Starts at 0, so the first ID handed out is 1, and no method ever returns 0, since every wrap
     * goes to 1.
     */
    private int currentId = 0;

    public static MessageId GetMessageId()
    {
        return _MessageId;
    }

    public int GetID()
    {
        synchronized(lockObject)
        {
            if (this.currentId == Integer.MAX_VALUE)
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
        // A negative count throws here, before the lock is taken. A count of zero returns an empty
        // array and leaves the counter unchanged.
        int[] list = new int[count];
        synchronized(lockObject)
        {
            for (int i = 0; i < count; i++)
            {
                if (this.currentId == Integer.MAX_VALUE)
                {
                    this.currentId = 1;
                }
                else
                {
                    this.currentId++;
                }
                list[i] = this.currentId;
            }
        }
        return list;
    }

    public int GetShotIntID()
    {
        synchronized(lockObject)
        {
            // Short.MAX_VALUE is 32767, the largest positive short value, so the result fits in a
            // short even after GetID has taken the shared counter past it.
            if (this.currentId >= Short.MAX_VALUE)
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
}
