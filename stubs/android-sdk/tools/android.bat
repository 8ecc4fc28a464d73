#!/bin/sh
# Stand-in for the Android SDK and AVD manager: it only says that it started.
echo "Android SDK and AVD manager (stand-in) started with arguments: $*"
