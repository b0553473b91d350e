#!/bin/bash
# Run by the build (antrun) before compiling. Unpacks the AARs that the
# dependency plugin copied to target/aars, puts their classes on the class path,
# makes R (app and libraries) and target/resources.ap_ with aapt, and compiles
# the native key library into target/native/libkeys.so.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/native
res=(); pkgs=()
for aar in $T/test-aars/*.aar; do   # Robolectric's (androidx.test monitor...): tests only
  unzip -p "$aar" classes.jar > $T/test-aars/classes.jar
  unzip -qo $T/test-aars/classes.jar -d $T/test-classes
done
for aar in $T/aars/*.aar; do
  d=${aar%.aar}
  rm -rf "$d"; unzip -q "$aar" -d "$d"
  unzip -qo "$d/classes.jar" -d $T/classes
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
JAVA_HOME=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
gcc -shared -fPIC -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
  -o $T/native/libkeys.so src/main/cpp/keys.c
