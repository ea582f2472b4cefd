#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, makes R with Debian's aapt and writes
# Robolectric's test_config.properties. Called by the pom in the generate-sources phase.
set -euo pipefail
base=$1
target=$2
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r" "$target/test-aar-classes" \
    "$target/test-classes/com/android/tools"
res_args=()
packages=com.david.core
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$target/aar/$name
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" classes.jar 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
        unzip -q -o "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
    fi
    if [ -d "$dir/res" ]; then
        res_args+=(-S "$dir/res")
        packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    fi
done
for aar in "$target"/test-aars/*.aar; do
    if [ ! -d "$target/aar/test" ]; then
        unzip -q -o "$aar" classes.jar -d "$target/aar/test"
        unzip -q -o "$target/aar/test/classes.jar" -d "$target/test-aar-classes" -x 'META-INF/*'
    fi
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_args[@]}" -A "$base/src/main/assets" \
    -I "$framework" -J "$target/generated-sources/r" --extra-packages "$packages" \
    -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.torletia.driverclient
PROPS
