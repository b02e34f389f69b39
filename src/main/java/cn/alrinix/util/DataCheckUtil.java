/*
 * Provides static input checks. Regex compiles each distinct expression once, caches the Pattern
 * in a shared table and reports whether it matches anywhere in the content. IsNotNullLengthOK
 * checks a string's length against inclusive bounds. main times 100000 calls of Regex with one
 * expression, so every call after the first reuses the cached pattern.
 */
package cn.alrinix.util;

import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DataCheckUtil
{
    /**
     * 正则表达式
     */
    public static Hashtable<String, Pattern> DataList = new Hashtable<String, Pattern>();

    /**
     * 锁对象
     */
    public static Object lockObject = new Object();

    /**
     * 正则表达式比较,只要一次有匹配成功，即为TRUE
     * 
     * @param Expression
     * @param Content
     * @return
     */
    public static boolean Regex(String Expression, String Content)
    {
        boolean isTrueFalse = false;
        // Any failure, such as a null expression or content or an expression that does not
        // compile, is swallowed and yields false. A failed compile caches nothing, so it is
        // retried on each call.
        try
        {
            Pattern p = null;
            if(!DataList.containsKey(Expression))
            {
                synchronized(lockObject)
                {
                    if(!DataList.containsKey(Expression))
                    {
                        p = Pattern.compile(Expression);
                        DataList.put(Expression, p);
                    }
                }
            }
            // Read again outside the lock because another thread may have stored the pattern
            // first, which would leave p null at this point.
            p = DataList.get(Expression);
            Matcher m = p.matcher(Content);
            // find accepts a match anywhere in the content, not only the whole string. For
            // example, the pattern "\\d" accepts "ab1".
            if(m.find())
            {
                isTrueFalse = true;
            }
        }
        catch(Exception e)
        {
        }
        return isTrueFalse;
    }

    public static void main(String[] args)
    {
        long startTime = System.currentTimeMillis();
        for(int i = 0; i < 100000; i++)
        {
            DataCheckUtil.Regex(
                    "([0-9]|[A-Z]|[a-z]){1,1}[MTN|SDK|M3G]{1,1}-([0-9]|[A-Z]|[a-z]){3,3}-[0-9]{4,4}-[A-Z]{4,4}",
                    "0SDK-EMY-0999-JBQLL");
        }
        long endTime = System.currentTimeMillis();
        System.out.println(endTime - startTime);
    }

    public static boolean IsNotNullLengthOK(String Content, int max, int min)
    {
        boolean isTrueFalse = false;
        try
        {
            // Both bounds are inclusive, and the parameters take max before min. With max 3 and
            // min 1, "" fails, "abc" passes and "abcd" fails.
            if(Content != null && Content.length() >= min && Content.length() <= max)
            {
                isTrueFalse = true;
            }
        }
        catch(Exception e)
        {
        }
        return isTrueFalse;
    }

}
