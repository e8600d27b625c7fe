#!/usr/bin/env bash
# Run by Maven at generate-sources: unpacks each AAR that the dependency plugin copied, puts its
# classes where javac and surefire see them, and makes R and the resources apk with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")"
out=$1
framework=/usr/share/android-framework-res/framework-res.apk
unpacked="$out/aar-unpacked"
if [ ! -f "$unpacked/.done" ]; then
  rm -rf "$unpacked" "$out/test-aar-classes"
  mkdir -p "$unpacked" "$out/classes" "$out/test-aar-classes"
  for aar in "$out"/aars/*.aar "$out"/test-aars/*.aar; do
    name=$(basename "$aar" .aar)
    dest="$out/classes"
    case "$aar" in "$out"/test-aars/*) [ -f "$out/aars/$name.aar" ] && continue; dest="$out/test-aar-classes";; esac
    unzip -q -o "$aar" -d "$unpacked/$name"
    for jar in "$unpacked/$name"/classes.jar "$unpacked/$name"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest" -x 'META-INF/*' 2>/dev/null || true
    done
    [ "$dest" = "$out/classes" ] || rm -rf "$unpacked/$name"
  done
  touch "$unpacked/.done"
fi
res=(-S src/main/res)
[ -d stubs/res ] && res+=(-S stubs/res)
packages=com.aries.ui.widget
for dir in "$unpacked"/*/; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
  fi
done
rm -rf "$out/generated-sources/r"
mkdir -p "$out/generated-sources/r" "$out/generated-test-resources/com/android/tools"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I "$framework" --extra-packages "$packages" -J "$out/generated-sources/r" -F "$out/resources.ap_"
cat > "$out/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.dalsatro
PROPS
