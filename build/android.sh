#!/usr/bin/env bash
# Android's part of the build, run by Maven before compiling: puts each AAR's classes where javac
# and Surefire find them, and has Debian's aapt make R (for the app and for every library package)
# and the resource apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD/target
mkdir -p "$top/classes" "$top/generated-sources/r" "$top/test-config/com/android/tools"
res=()
packages=()
for file in "$top"/aars/*.aar; do
    aar=${file%.aar}
    rm -rf "$aar" && unzip -qo "$file" -d "$aar"
    if [ -f "$aar/classes.jar" ]; then (cd "$top/classes" && unzip -qo "$aar/classes.jar"); fi
    if [ -d "$aar/res" ]; then res+=(-S "$aar/res"); fi
    if [ -s "$aar/R.txt" ]; then packages+=("$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | cut -d'"' -f2)"); fi
done
aapt package -f -m --auto-add-overlay -J "$top/generated-sources/r" \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$top/resources.apk"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$top/resources.apk" "$PWD/src/main/AndroidManifest.xml" \
    > "$top/test-config/com/android/tools/test_config.properties"
