#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): puts the unpacked AARs' classes on the class path
# (target/classes, and the test runner's in target/test-classes) and makes R.java and the resource
# APK with Debian's aapt from src/main/res and every AAR's res/.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/test-classes $t/generated-sources/r
for a in $t/aars/*.aar $t/test-aars/*.aar; do d=${a%.aar}; [ -d "$d" ] || unzip -qo "$a" -d "$d"; done
for j in $t/aars/*/classes.jar $t/aars/*/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $t/classes; done
for j in $t/test-aars/*/classes.jar; do unzip -qo "$j" -d $t/test-classes; done
args=() pkgs=()
for d in $t/aars/*/; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res "${args[@]}" $([ -d src/main/assets ] && echo -A src/main/assets) --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_
