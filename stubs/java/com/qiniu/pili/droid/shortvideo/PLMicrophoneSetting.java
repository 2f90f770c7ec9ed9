// Stand-in for the Qiniu short-video SDK's screen recorder (not served by a registry): the
// microphone settings (the recorder stand-in records no sound).
package com.qiniu.pili.droid.shortvideo;

public class PLMicrophoneSetting {
}
