#!/usr/bin/env bash
# Run by Maven in generate-sources (see pom.xml). Unpacks the support-library AARs onto the class
# path, makes R with aapt and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
out=${1:-$base/target}
aapt=${AAPT:-aapt}
framework=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

mkdir -p "$out/classes" "$out/aar-unpacked"
for aar in "$out"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$out/aar-unpacked/$name
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir"; mkdir -p "$dir"
        (cd "$dir" && jar xf "$aar")
        if [ -f "$dir/classes.jar" ]; then (cd "$out/classes" && jar xf "$dir/classes.jar" && rm -rf META-INF); fi
    fi
done

mkdir -p "$out/generated-sources/r"
"$aapt" package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res \
    -S "$out"/aar-unpacked/com.android.support.recyclerview-v7/res \
    -S "$out"/aar-unpacked/com.android.support.support-compat/res \
    --extra-packages android.support.v7.recyclerview:android.support.compat \
    -I "$framework" -J "$out/generated-sources/r" -F "$out/app.ap_"

mkdir -p "$out/test-classes/com/android/tools"
cat > "$out"/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$out/app.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.app.dpw
PROPS
