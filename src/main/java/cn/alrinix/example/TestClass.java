/*
 * Starts a single thread running TestSend, because the loop runs only once.
 */
package cn.alrinix.example;

public class TestClass {
    public static void main(String[]args){
        for(int i = 0;i <1;i++){
            Thread _T = new Thread(new TestSend());
            _T.start();
        }
    }
}
