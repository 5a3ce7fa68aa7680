#!/usr/bin/env bash
set -e
mkdir -p aar classes gen
for a in aars/*.aar; do
    d=aar/$(basename $a .aar)
    unzip -qo $a -d $d
    unzip -qo $d/classes.jar -d classes
    if [ -d $d/res ]; then res="$res -S $d/res"; fi
    pkgs="$pkgs $(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
unzip -qo "$1" classes.jar -d monitor
aapt package -f -m --auto-add-overlay -J gen -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    -A ../src/main/assets -F resources.ap_ -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages $(echo $pkgs | tr ' ' :)
