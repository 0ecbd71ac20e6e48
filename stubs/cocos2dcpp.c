/* Stand-in for the game's native library cocos2dcpp (the Cocos2d-x engine and game code, not rebuilt here):
   empty, so that dramero's System.loadLibrary("cocos2dcpp") succeeds. */
