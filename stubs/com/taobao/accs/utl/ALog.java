/*
 * Stand-in for the push SDK's ACCS log switch (com.taobao.accs.*); the push SDK can't run here.
 */
package com.taobao.accs.utl;

public class ALog {
    public static void setPrintLog(boolean printLog) {
    }

    public static void setUseTlog(boolean useTlog) {
    }
}
